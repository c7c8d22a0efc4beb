package com.brinerix.mediation.adapters.topon;

public final class R {

    private R() {
    }
}
