// Stand-in for the image transformation interface bundled in the Freshchat SDK (not served on
// Maven Central): key() names a transformation in cache keys and error messages.
package com.freshchat.consumer.sdk.k;

public interface an_2 {
    String key();
}
