// Stand-in for Glide's Key.
package com.bumptech.glide.load;

public interface Key {
}
