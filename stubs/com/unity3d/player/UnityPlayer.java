// Stand-in for the game engine's player class (the engine is a host program, not rebuilt here):
// UnitySendMessage hands a message to a method of a game object; here it prints what the game
// would receive.
package com.unity3d.player;

public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        System.out.println("game receives: " + gameObject + "." + methodName + "(\"" + message + "\")");
    }
}
