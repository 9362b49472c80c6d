// Stand-in for Minecraft's ClientWorld (class_638): the loaded world and its tick count.
package net.minecraft;

public class class_638 {
    public long time;

    public long method_75260() {
        return time;
    }
}
