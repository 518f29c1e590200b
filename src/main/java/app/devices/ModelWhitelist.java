/*
 * Constant set of device model code strings, built once when the class is first loaded and shared
 * by all readers; it is exposed as a raw Set.
 */
package app.devices;

import scopes.CoroutineScopes;

import java.util.Set;

public abstract class ModelWhitelist {
    public static final Set SUPPORTED_MODELS = CoroutineScopes.setOf(new String[]{"SM-G965", "SC-01M", "SM-N960", "XQ-AT51", "SM-G970", "SM-G955", "SM-G998", "SM-G950", "SC-04L", "XQ-AT42", "SM-N950", "SCV45", "SM-G960", "SM-G988", "SM-G986", "XQ-BC72", "SM-G985", "SC-03L", "SC-03K", "SC-03J", "SM-N985", "SM-N986", "XQ-AS52", "SCV35", "SCV38", "SM-N980", "SM-N981", "SM-G977", "SM-G973", "SM-G975", "SM-N971", "SM-N975", "SM-N976", "SM-G980", "SM-G781", "SM-G981", "SM-G780", "SM-N970"});
}
