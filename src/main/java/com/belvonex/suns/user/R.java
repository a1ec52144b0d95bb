package com.belvonex.suns.user;

public final class R {
}
