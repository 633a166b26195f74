// Stand-in for a ConvenientBanner listener under the obfuscated build's name (a_2); only
// implemented by the app.
package com.bigkoo.convenientbanner.listener;

public interface a_2 {
    void a(int position);
}
