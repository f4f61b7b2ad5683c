// Stand-in for the class socket servers (load balancer and SVC) that the classrooms reach through
// baseclass.socket.core.SocketManager. Packets: flag short 0x7E7E | length int (header + body) |
// version byte | sequence int | command int | body (the format of baseclass.socket.core.SocketPacket).
package stubserver;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

/**
 * The app finds the load balancer on port 6000 (then 80) of the hosts it lists; in a debuggable
 * build that list comes from the preference {@code server_loadbalance_ip}, which should hold
 * {@link #host()}. Each server binds its own loopback address (127.0.0.N) so that several can run
 * on one machine. The load balancer answers with this server's SVC address; the SVC side answers
 * the client connection, the user login, the heartbeats, joins and leaves and the online count, and
 * tells the members of a class when someone enters or leaves it.
 */
public final class ClassSocketServer {

    static final int LB_PORT = 6000;
    static final short FLAG = (short) 0x7E7E;
    static final int HEADER = 15;

    static final int CMD_LB_REQ = 0x00100010;
    static final int CMD_LB_RSP = 0x00100011;
    static final int CMD_CONNECT = 0x00110011;
    static final int CMD_LOGIN = 0x00110012;
    static final int CMD_HEARTBEAT_ACK = 0x00110001;
    static final int CMD_PING = 0x00130012;
    static final int CMD_STAT_INTERVAL = 0x00130026;
    static final int CMD_ENTER = 0x00130113;
    static final int CMD_ENTER_RSP = 0x00130110;
    static final int CMD_ENTER_DONE = 0x00130115;
    static final int CMD_LEAVE = 0x00130112;
    static final int CMD_USER_ENTER = 0x00130011;
    static final int CMD_USER_LEAVE = 0x00130014;
    static final int CMD_AV_SDK_LIST = 0x0013011D;
    static final int CMD_WHITEBOARD = 0x00130017;
    static final int CMD_PAGE_CHANGE = 0x00130019;
    static final int CMD_CHAT = 0x00132005;
    static final int CMD_ONLINE_NUM = 0x00132030;

    /** Seconds between the client's quality reports (answer to 0x00130026). */
    static final int STAT_INTERVAL_S = 20;

    private static ClassSocketServer current;

    private final ClassroomStore store;
    private final AtomicInteger sequence = new AtomicInteger();
    private final AtomicInteger sessions = new AtomicInteger(1000);
    /** class code -> members in join order */
    private final Map<Long, List<Member>> classes = new LinkedHashMap<>();
    /** class id (the chat's cid) -> the texts its members sent, in order */
    private final Map<Long, List<String>> chats = new LinkedHashMap<>();
    private ServerSocket lb;
    private ServerSocket svc;
    private volatile boolean running;

    static final class Member {
        final Connection conn;
        final long userId;
        final String name;
        final String custom;

        Member(Connection conn, long userId, String name, String custom) {
            this.conn = conn;
            this.userId = userId;
            this.name = name;
            this.custom = custom;
        }
    }

    private ClassSocketServer(ClassroomStore store) {
        this.store = store;
    }

    /** Stops the running server (if any) and starts one on a free loopback address. */
    static synchronized void restart(ClassroomStore store) {
        stop();
        ClassSocketServer s = new ClassSocketServer(store);
        try {
            s.bind();
            current = s;
        } catch (IOException e) {
            System.err.println("class socket server not started: " + e);
        }
    }

    public static synchronized void stop() {
        if (current != null) {
            current.close();
            current = null;
        }
    }

    /** The load balancer's host for the app's host list, or null when not running. */
    public static synchronized String host() {
        return current == null ? null : current.lb.getInetAddress().getHostAddress();
    }

    /** The SVC port that the load balancer hands out, or -1. */
    public static synchronized int svcPort() {
        return current == null ? -1 : current.svc.getLocalPort();
    }

    /** User ids in the class (the app's packed class code), in join order. */
    public static List<Long> members(long classCode) {
        List<Long> ids = new ArrayList<>();
        for (Member m : memberList(classCode)) {
            ids.add(m.userId);
        }
        return ids;
    }

    /** The names the class's members joined with (user id -> name), in join order. */
    static Map<Long, String> names(long classCode) {
        Map<Long, String> names = new LinkedHashMap<>();
        for (Member m : memberList(classCode)) {
            names.put(m.userId, m.name);
        }
        return names;
    }

    /** The texts sent to the class's chat (its id, the appointment), in order (a copy). */
    public static List<String> chats(long classId) {
        return listOf(s -> s.chats, classId);
    }

    /** The class's members now, in join order (a copy). */
    private static List<Member> memberList(long classCode) {
        return listOf(s -> s.classes, classCode);
    }

    /** A copy of the running server's list under that key of one of its maps (locked while read). */
    private static <T> List<T> listOf(Function<ClassSocketServer, Map<Long, List<T>>> map, long key) {
        ClassSocketServer s;
        synchronized (ClassSocketServer.class) {
            s = current;
        }
        List<T> list = new ArrayList<>();
        if (s != null) {
            synchronized (map.apply(s)) {
                list.addAll(map.apply(s).getOrDefault(key, new ArrayList<>()));
            }
        }
        return list;
    }

    /**
     * The teacher turns the class's PDF to a page (0x00130019 to every member: pdf id long, page
     * short at byte 19 of the body, as SockRecvRunnable reads it).
     */
    public static void teacherTurnsPage(long classCode, int page) {
        ByteBuffer b = ByteBuffer.allocate(21);
        b.putShort(19, (short) page);
        toMembers(classCode, CMD_PAGE_CHANGE, b);
    }

    /**
     * The teacher's pen on the whiteboard (0x00130017 to every member), laid out as the app's
     * BatchDataRequest with one polyline item as PaletteView.buildPacket writes it: action 1 adds
     * the stroke (points x, y, ... on a width x height page), 2 erases the stroke with this id.
     */
    public static void teacherDraws(long classCode, int action, int strokeId, int width, int height, int... xy) {
        int color = 0xFF0078FF;
        int points = action == 2 ? 0 : xy.length / 2;
        ByteBuffer shape = ByteBuffer.allocate(32 + points * 4).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        shape.put((byte) 4).putShort((short) color).putLong(System.currentTimeMillis());
        shape.putShort((short) width).putShort((short) height).put((byte) 8);
        // the pen colour's red, green, blue at bytes 17..19 (BaseShape's header)
        shape.put((byte) 0).put((byte) (color >> 16)).put((byte) (color >> 8)).put((byte) color);
        shape.put(new byte[8]).putInt(points);
        for (int i = 0; i < points * 2; i++) {
            shape.putShort((short) xy[i]);
        }
        int length = action == 2 ? 0 : shape.capacity();
        ByteBuffer b = ByteBuffer.allocate(21 + 12 + length);
        b.putLong(0).putInt((int) (System.currentTimeMillis() / 1000)).putInt(0).put((byte) action).putInt(1);
        b.putInt(strokeId).putInt(color).putInt(length).put(shape.array(), 0, length);
        b.flip();
        toMembers(classCode, CMD_WHITEBOARD, b);
    }

    private static void toMembers(long classCode, int command, ByteBuffer body) {
        for (Member m : memberList(classCode)) {
            m.conn.send(command, body.duplicate());
        }
    }

    private void bind() throws IOException {
        int base = (int) (ProcessHandle.current().pid() % 200);
        IOException last = null;
        for (int i = 0; i < 250 && lb == null; i++) {
            InetAddress addr = InetAddress.getByAddress(new byte[] {127, 0, 0, (byte) (2 + (base + i) % 250)});
            ServerSocket s = new ServerSocket();
            try {
                s.bind(new InetSocketAddress(addr, LB_PORT));
                lb = s;
            } catch (IOException e) {
                s.close();
                last = e;
            }
        }
        if (lb == null) {
            throw last;
        }
        // The app reads the SVC port as a signed short: keep it below 32768
        for (int port = 20000 + base * 50; svc == null && port < 32768; port++) {
            ServerSocket s = new ServerSocket();
            try {
                s.bind(new InetSocketAddress(lb.getInetAddress(), port));
                svc = s;
            } catch (IOException e) {
                s.close();
            }
        }
        if (svc == null) {
            lb.close();
            throw new IOException("no free SVC port below 32768");
        }
        running = true;
        accept(lb, true);
        accept(svc, false);
    }

    private void close() {
        running = false;
        closeQuietly(lb);
        closeQuietly(svc);
        List<Connection> all = new ArrayList<>();
        synchronized (classes) {
            for (List<Member> list : classes.values()) {
                for (Member m : list) {
                    all.add(m.conn);
                }
            }
            classes.clear();
        }
        for (Connection c : all) {
            closeQuietly(c.socket);
        }
    }

    private void accept(ServerSocket server, boolean balancer) {
        Thread t = new Thread(() -> {
            while (running) {
                try {
                    Socket socket = server.accept();
                    Connection conn = new Connection(socket);
                    Thread worker = new Thread(() -> {
                        if (balancer) {
                            conn.balance();
                        } else {
                            conn.serve();
                        }
                    }, "class-socket-conn");
                    worker.setDaemon(true);
                    worker.start();
                } catch (IOException e) {
                    // closed
                }
            }
        }, balancer ? "class-socket-lb" : "class-socket-svc");
        t.setDaemon(true);
        t.start();
    }

    /** One client connection. */
    final class Connection {
        final Socket socket;
        final DataInputStream in;
        final OutputStream out;
        long userId;
        long classCode = -1;

        Connection(Socket socket) throws IOException {
            this.socket = socket;
            this.in = new DataInputStream(socket.getInputStream());
            this.out = socket.getOutputStream();
        }

        /** Reads one packet: the command and its body, or null at the end of the stream. */
        Object[] read() throws IOException {
            short flag;
            try {
                flag = in.readShort();
            } catch (IOException e) {
                return null;
            }
            if (flag != FLAG) {
                throw new IOException("bad packet flag " + flag);
            }
            int length = in.readInt();
            if (length < HEADER) {
                throw new IOException("bad packet length " + length);
            }
            in.readByte();
            in.readInt();
            int command = in.readInt();
            byte[] body = new byte[length - HEADER];
            in.readFully(body);
            return new Object[] {command, ByteBuffer.wrap(body)};
        }

        synchronized void send(int command, ByteBuffer body) {
            int bodyLength = body == null ? 0 : body.remaining();
            ByteBuffer p = ByteBuffer.allocate(HEADER + bodyLength);
            p.putShort(FLAG).putInt(HEADER + bodyLength).put((byte) 1).putInt(sequence.incrementAndGet()).putInt(command);
            if (bodyLength > 0) {
                p.put(body);
            }
            try {
                out.write(p.array());
                out.flush();
            } catch (IOException e) {
                closeQuietly(socket);
            }
        }

        void balance() {
            try {
                Object[] p = read();
                if (p != null && (int) p[0] == CMD_LB_REQ) {
                    byte[] ip = svc.getInetAddress().getAddress();
                    ByteBuffer b = ByteBuffer.allocate(4 + 4 + 4 + 4 + 2);
                    b.putInt(0).putInt(1).put(ip).putInt(1).putShort((short) svc.getLocalPort());
                    b.flip();
                    send(CMD_LB_RSP, b);
                }
                // The client closes the balancer connection once it has the list
                while (read() != null) {
                    // drain
                }
            } catch (IOException e) {
                // dropped
            } finally {
                closeQuietly(socket);
            }
        }

        void serve() {
            try {
                Object[] p;
                while ((p = read()) != null) {
                    handle((int) p[0], (ByteBuffer) p[1]);
                }
            } catch (IOException | RuntimeException e) {
                // dropped
            } finally {
                leave();
                closeQuietly(socket);
            }
        }

        private void handle(int command, ByteBuffer body) {
            switch (command) {
                case CMD_CONNECT:
                    send(CMD_CONNECT, result(0));
                    break;
                case CMD_LOGIN:
                    // device byte, uid string, flags
                    body.get();
                    userId = parseLong(readString(body));
                    send(CMD_LOGIN, result(0));
                    break;
                case CMD_STAT_INTERVAL:
                    send(CMD_STAT_INTERVAL, result(STAT_INTERVAL_S));
                    break;
                case CMD_PING:
                    send(CMD_HEARTBEAT_ACK, null);
                    break;
                case CMD_ENTER:
                    enter(body);
                    break;
                case CMD_LEAVE:
                    if (body.remaining() >= 8 && body.getLong() == classCode) {
                        leave();
                    }
                    break;
                case CMD_CHAT:
                    chat(body);
                    break;
                case CMD_ONLINE_NUM:
                    onlineNum(body);
                    break;
                case CMD_ENTER_DONE:
                default:
                    break;
            }
        }

        private void enter(ByteBuffer body) {
            long code = body.getLong();
            body.getLong();
            body.getInt();
            body.get();
            body.get();
            body.get();
            body.get();
            body.getInt();
            String name = readString(body);
            readString(body);
            String custom = readString(body);
            leave();
            ClassroomStore.Room room = store.roomByCode(code);
            if (room == null) {
                // no such lesson: join refused
                send(CMD_ENTER_RSP, result(0x00100001));
                return;
            }
            Member self = new Member(this, userId, name, custom);
            List<Member> others;
            synchronized (classes) {
                List<Member> list = classes.computeIfAbsent(code, k -> new ArrayList<>());
                others = new ArrayList<>(list);
                list.add(self);
                classCode = code;
            }
            send(CMD_ENTER_RSP, joinResponse(code, room, others, self));
            if (room.mediaSdks != null && room.mediaSdks.length > 0) {
                send(CMD_AV_SDK_LIST, sdkList(code, room.mediaSdks));
            }
            for (Member m : others) {
                m.conn.send(CMD_USER_ENTER, notice(code, self));
            }
        }

        /** Chat: class type, send type, cid, sub cid, uid count and uids, name, identity, time, options, text. */
        private void chat(ByteBuffer body) {
            body.get();
            body.get();
            long cid = body.getLong();
            body.getLong();
            for (int uids = body.getInt(); uids > 0; uids--) {
                body.getLong();
            }
            readString(body);
            body.get();
            body.getLong();
            readString(body);
            String text = readString(body);
            synchronized (chats) {
                chats.computeIfAbsent(cid, k -> new ArrayList<>()).add(text);
            }
        }

        /** Online count: type, class id -> result 0, the class id, how many members the class has now. */
        private void onlineNum(ByteBuffer body) {
            body.get();
            long code = body.getLong();
            ByteBuffer b = ByteBuffer.allocate(4 + 8 + 4);
            synchronized (classes) {
                b.putInt(0).putLong(code).putInt(classes.getOrDefault(code, new ArrayList<>()).size());
            }
            b.flip();
            send(CMD_ONLINE_NUM, b);
        }

        /** Leaves the class this connection is in and tells the others. */
        private void leave() {
            long code;
            Member self = null;
            List<Member> others = new ArrayList<>();
            synchronized (classes) {
                code = classCode;
                List<Member> list = classes.get(code);
                if (list == null) {
                    return;
                }
                for (Member m : list) {
                    if (m.conn == this) {
                        self = m;
                    } else {
                        others.add(m);
                    }
                }
                if (self != null) {
                    list.remove(self);
                }
                if (list.isEmpty()) {
                    classes.remove(code);
                }
                classCode = -1;
            }
            if (self != null) {
                for (Member m : others) {
                    m.conn.send(CMD_USER_LEAVE, notice(code, self));
                }
            }
        }

        private ByteBuffer joinResponse(long code, ClassroomStore.Room room, List<Member> others, Member self) {
            List<Member> students = new ArrayList<>(others);
            students.add(self);
            ByteBuffer b = ByteBuffer.allocate(4096 + 256 * students.size());
            b.putInt(0);
            b.putLong(sessions.incrementAndGet());
            b.putLong(code);
            b.putLong(parseLong(room.courseId));
            writeString(b, room.schoolName);
            writeString(b, room.className);
            b.putInt((int) (room.startTime));
            b.put((byte) 1);
            b.put((byte) 0);
            b.putLong(0);
            b.putLong(0);
            b.putLong(parseLong(room.teacherId));
            // No teacher client connects to this server: the owner and the teacher are not in
            b.put((byte) 0);
            writeString(b, room.teacherName);
            b.putLong(parseLong(room.teacherId));
            b.put((byte) 0);
            writeString(b, room.teacherName);
            b.putInt(0);
            b.putInt(students.size());
            for (Member m : students) {
                member(b, m);
            }
            b.putInt(0);
            b.flip();
            return b;
        }
    }

    private static ByteBuffer notice(long code, Member m) {
        byte[] custom = m.custom == null ? new byte[0] : m.custom.getBytes(StandardCharsets.UTF_8);
        ByteBuffer b = ByteBuffer.allocate(512 + custom.length);
        b.putLong(code);
        member(b, m);
        writeString(b, m.custom);
        b.flip();
        return b;
    }

    /** AV SDK list: class code, source (0: the server), count, SDK types in order of use. */
    private static ByteBuffer sdkList(long code, int[] sdks) {
        ByteBuffer b = ByteBuffer.allocate(17 + sdks.length);
        b.putLong(code);
        b.putLong(0);
        b.put((byte) sdks.length);
        for (int sdk : sdks) {
            b.put((byte) sdk);
        }
        b.flip();
        return b;
    }

    /** MemberInfo: id, name, send flag, rights (0: may send text), role (2 = student), status, online. */
    private static void member(ByteBuffer b, Member m) {
        b.putLong(m.userId);
        writeString(b, m.name);
        b.put((byte) 0);
        b.put((byte) 0);
        b.put((byte) 2);
        b.put((byte) 0);
        b.put((byte) 1);
    }

    private static ByteBuffer result(int code) {
        ByteBuffer b = ByteBuffer.allocate(4);
        b.putInt(code);
        b.flip();
        return b;
    }

    /** length int (bytes + 1) | bytes | 0 */
    static void writeString(ByteBuffer b, String s) {
        byte[] bytes = s == null ? new byte[0] : s.getBytes(StandardCharsets.UTF_8);
        b.putInt(bytes.length + 1);
        b.put(bytes);
        b.put((byte) 0);
    }

    static String readString(ByteBuffer b) {
        int length = b.getInt();
        if (length <= 0) {
            return "";
        }
        byte[] bytes = new byte[length - 1];
        b.get(bytes);
        b.get();
        return new String(bytes, StandardCharsets.UTF_8);
    }

    static long parseLong(String s) {
        try {
            return Long.parseLong(s == null ? "" : s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static void closeQuietly(java.io.Closeable c) {
        try {
            if (c != null) {
                c.close();
            }
        } catch (IOException e) {
            // ignore
        }
    }
}
