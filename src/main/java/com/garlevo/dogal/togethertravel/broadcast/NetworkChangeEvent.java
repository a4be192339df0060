/*
 * Carries one connectivity flag from MyReceiver to EventBus subscribers.
 */
package com.garlevo.dogal.togethertravel.broadcast;

public class NetworkChangeEvent {
    public boolean isConnected;
    public NetworkChangeEvent(boolean isConnected) {
        this.isConnected = isConnected;
    }
}
