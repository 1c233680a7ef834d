/*
 * An IOException subtype that adds no fields or behavior.
 */
package io.buffer;

import java.io.IOException;

public final class EndpointException extends IOException {
}
