// Stand-in for the DCloud uni-app mini program SDK (not served by Maven Central): only the members this app calls.
package io.dcloud.feature.uniapp;

import io.dcloud.feature.uniapp.common.UniException;
import io.dcloud.feature.uniapp.common.UniModule;

/**
 * Registers the app's native modules for mini programs. No mini-program runtime exists to call them, so a
 * registration is only checked: a module needs a name and a class.
 */
public class UniSDKEngine {
    public static boolean registerUniModule(String moduleName, Class<? extends UniModule> moduleClass) throws UniException {
        if (moduleName == null || moduleName.isEmpty() || moduleClass == null) throw new UniException("no module name or class");
        return true;
    }
}
