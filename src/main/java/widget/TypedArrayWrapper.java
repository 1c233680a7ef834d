/*
 * Pairs a Context with a TypedArray so that color state lists are resolved by BaseHelper against
 * that context.
 */
package widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

import com.bumptech.glide.BaseHelper;

public final class TypedArrayWrapper {
    public final Context context;
    public final TypedArray array;

    public TypedArrayWrapper(Context context, TypedArray array) {
        this.context = context;
        this.array = array;
    }

    public ColorStateList getColorStateList(int index) {
        return BaseHelper.resolveColorStateList(context, array, index);
    }
}
