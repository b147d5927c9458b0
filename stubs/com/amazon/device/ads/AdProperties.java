// Stand-in for the Amazon ad SDK (not served): the properties of a loaded ad.
package com.amazon.device.ads;

public class AdProperties {
}
