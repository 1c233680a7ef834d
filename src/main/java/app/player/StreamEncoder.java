/*
 * Adapts the one object held in delegate to four callback interfaces: opening a database
 * connection, copying an input stream into a file, dispatching input events to registered
 * handlers, and refreshing a bottom sheet's edge-to-edge callback when insets change. Each method
 * casts delegate to the type it needs, so an instance works only through the interface matching
 * the object it was built with.
 */
package app.player;

import android.util.Log;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import app.cache.ArrayPool;
import app.core.Session;
import app.db.Connection;
import app.db.Driver;
import app.encode.Encoder;
import app.encode.Options;
import app.event.EventCallback;
import app.handler.EventHandler;
import app.input.Event;
import app.input.InputState;
import app.sheet.EdgeToEdgeCallback;
import app.sheet.SheetDialog;
import app.sqlite.DatabaseConnection;
import app.store.DatabaseHelper;
import app.ui.binding.Dispatcher;
import app.ui.binding.HandlerRegistry;
import app.view.InsetsListener;
import app.view.ViewInsets;

public final class StreamEncoder implements EventCallback, Encoder, Driver, InsetsListener {
    /**
     * Null after the no-arg constructor, so any method then fails with a NullPointerException.
     */
    public Object delegate;

    public StreamEncoder() {
    }

    @Override
    public final Connection open(String fileName) {
        // Rejects a null name; the returned connection wraps the helper's database.
        com.bumptech.glide.BaseHelper.checkNotNull(fileName, "fileName");
        return new DatabaseConnection(((DatabaseHelper) this.delegate).getDatabase());
    }

    @Override
    public final boolean encode(Object obj, File file, Options options) {
        OutputStream outputStream = null;
        InputStream data = (InputStream) obj;
        ArrayPool arrayPool = (ArrayPool) this.delegate;
        // Borrows a 65536-byte buffer from the pool; the finally block hands it back whatever the
        // outcome.
        byte[] buffer = (byte[]) arrayPool.get(65536, byte[].class);
        boolean result = false;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                // Copies in chunks until read returns -1; the input stream itself is never closed
                // here and stays with the caller.
                int read = data.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            outputStream.close();
            // True only after every byte is written and the first close succeeds; any IOException
            // leaves it false and is logged only when debug logging is enabled for the tag.
            result = true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (outputStream != null) {
                try {
                    // Closes again for the failure path; closing a FileOutputStream a second time
                    // has no effect, and any error from it is ignored.
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            arrayPool.put(buffer);
        }
        return result;
    }

    public StreamEncoder(Object obj) {
        this.delegate = obj;
    }

    // Offers the event to each registered handler until one consumes it.
    public boolean dispatch(Event event, int code, boolean flag) {
        Dispatcher dispatcher = (Dispatcher) this.delegate;
        Session session = (Session) dispatcher.session;
        HandlerRegistry registry = session.registry;
        InputState state = (InputState) dispatcher.state;
        for (EventHandler handler : (EventHandler[]) registry.handlers) {
            if (handler != null) {
                boolean handled = handler.handle(event, code, state, flag, session);
                // The event's value is refreshed from the session after every handler, including
                // ones that decline.
                event.value = session.current.value;
                if (handled) {
                    event.remaining = 0;
                    return true;
                }
            }
        }
        // Also reached when the handler array is empty or holds only nulls.
        return false;
    }

    @Override
    public ViewInsets onApplyInsets(View view, ViewInsets insets) {
        SheetDialog dialog = (SheetDialog) this.delegate;
        EdgeToEdgeCallback previous = dialog.edgeToEdgeCallback;
        // The old callback is removed first so callbacks built from earlier insets do not stay
        // registered on the behavior.
        if (previous != null) {
            dialog.behavior.callbacks.remove(previous);
        }
        dialog.edgeToEdgeCallback = new EdgeToEdgeCallback(dialog.sheet, insets);
        dialog.edgeToEdgeCallback.attach(dialog.getWindow());
        BottomSheetBehavior behavior = dialog.behavior;
        EdgeToEdgeCallback callback = dialog.edgeToEdgeCallback;
        ArrayList list = behavior.callbacks;
        // The contains check prevents a duplicate registration; the insets are returned unchanged.
        if (!list.contains(callback)) {
            list.add(callback);
        }
        return insets;
    }
}
