// Stand-in for the game engine's player class (the engine is a host program, not rebuilt here):
// UnitySendMessage hands a message to a method of a game object; here it prints and keeps what
// the game would receive.
package com.unity3d.player;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class UnityPlayer {
    /** What the game received, as printed. */
    public static final List<String> received = new CopyOnWriteArrayList<>();

    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        String call = gameObject + "." + methodName + "(\"" + message + "\")";
        received.add(call);
        System.out.println("game receives: " + call);
    }
}
