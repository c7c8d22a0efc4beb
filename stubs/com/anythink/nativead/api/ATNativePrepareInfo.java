// Stand-in for the TopOn mediation SDK (the host that loads these adapters, not to be had here):
// what the host tells a native ad about the views it renders it in.
package com.anythink.nativead.api;

public class ATNativePrepareInfo {
}
