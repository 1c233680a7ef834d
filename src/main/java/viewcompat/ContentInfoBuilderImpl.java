package viewcompat;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public class ContentInfoBuilderImpl implements ContentInfoBuilder {
    public ClipData clip;
    public int source;
    private Uri linkUri;
    private Bundle extras;

    @Override
    public void setLinkUri(Uri uri) {
        linkUri = uri;
    }

    @Override
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public ContentInfo build() {
        return new ContentInfo(clip, source, linkUri, extras);
    }
}
