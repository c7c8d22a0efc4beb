// Stand-in for Google's Interactive Media Ads SDK: the app's player for the ad's video.
package com.google.ads.interactivemedia.v3.api.player;

public interface VideoAdPlayer {
}
