/*
 * Reachability states: none, via Wi-Fi, via WWAN, or another way.
 */
package app.network2;

public enum NetworkReachability {
    NotReachable,
    ReachableViaWifi,
    ReachableViaWWAN,
    ReachableOtherWay;
}
