// Stand-in for the TopOn mediation SDK (the host that loads these adapters, not to be had here):
// an ad object that an adapter hands to the host with its load.
package com.anythink.core.api;

public abstract class BaseAd {
}
