// Stand-in for the TopOn mediation SDK (the host that loads these adapters, not to be had here):
// the base of a native adapter; its ads reach the host with onAdCacheLoaded.
package com.anythink.nativead.unitgroup.api;

import com.anythink.core.api.ATBaseAdAdapter;

public abstract class CustomNativeAdapter extends ATBaseAdAdapter {
}
