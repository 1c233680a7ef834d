// Stand-in for Jetty 7 client's HttpEventListener (renamed).
package org.eclipse.jetty.client;

import io.buffer.Buffer;

public interface oOoOoOo0oO0oO0o0_2 {
    void OoOo0oO0o0o0oOo0();

    void OoOoOo0O0o0oO0o0();

    void oOo0oO0o0O0O0Oo0();

    void oOoOo0O0Oo0o0OoO();

    void oOoOoOo0oOo0o0oO();

    void oOoOoOoOoOoOoO0o(Buffer content);

    void oOoO0o0oOo0oO0Oo(Buffer name, Buffer value);

    void OoOoO0O0o0oOoO0O(Throwable cause);

    void oOoOoOo0O0O0oO0o(Exception ex);

    void oOo0oOo0Oo0oO0Oo(Buffer version, int status, Buffer reason);
}
