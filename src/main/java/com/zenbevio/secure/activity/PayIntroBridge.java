/*
 * Holds the PayIntro activity for the script interface named mobileclient.
 */
package com.zenbevio.secure.activity;

final class PayIntroBridge {
    final PayIntro intro;

    PayIntroBridge(PayIntro intro) {
        this.intro = intro;
    }
}
