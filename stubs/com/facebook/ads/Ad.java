// Stand-in for Facebook Audience Network's Ad: a marker for any ad handed to a listener.
package com.facebook.ads;

public interface Ad {
}
