package com.brinerix.sdk.gateway;

public final class R {

    private R(){    }
}
