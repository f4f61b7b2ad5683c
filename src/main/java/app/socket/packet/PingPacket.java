/*
 * Reuses TimedPacket's timestamp body under its own packet type.
 */
package app.socket.packet;

public class PingPacket extends TimedPacket {

    @Override
    public int getType() {
        return 1245473;
    }

}
