/*
 * Scans the routes folder for index classes whose name has one of the three prefixes and whose
 * interface matches that prefix, and collects their dotted names in sorted order. It then streams
 * LogisticsCenter through an ASM reader and writer, wrapping only loadRouterMap() in a method
 * visitor. That visitor holds back each routes-package string constant so it can drop an earlier
 * injected register call, and writes one register call per collected name before every return.
 * Deleting the old file before writing the new bytes replaces it instead of writing through it.
 */
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

/**
 * The route register step of the build, in the place of ARouter's arouter-register Gradle plugin.
 * Usage: java -cp asm.jar Register.java CLASSES_DIR
 *
 * <p>Finds every compiled com/alibaba/android/arouter/routes/ARouter$$Root$$*,
 * ARouter$$Providers$$* and ARouter$$Interceptors$$* class in CLASSES_DIR (the app's and the
 * AARs' alike) that implements IRouteRoot, IProviderGroup or IInterceptorGroup, and injects
 * {@code register("<class name>")} before each return of LogisticsCenter.loadRouterMap(), as the
 * plugin does. LogisticsCenter.init then loads those indexes and skips its dex scan. Calls that an
 * earlier run injected are dropped first, so a second run leaves the same class.
 *
 * <p>The class file is replaced, not written through: the build's classes folder holds hard links
 * to the unpacked AAR classes.
 */
public class Register {
    /**
     * Slash form, matching the folder layout; it is turned to dots where it must match class-name
     * strings in bytecode.
     */
    static final String ROUTES = "com/alibaba/android/arouter/routes/";
    static final String TEMPLATE = "com/alibaba/android/arouter/facade/template/";
    static final String CENTER = "com/alibaba/android/arouter/core/LogisticsCenter";
    /**
     * PREFIXES, INTERFACES and the counts array are parallel by index: a class with prefix i must
     * implement interface i and is counted in counts[i].
     */
    static final List<String> PREFIXES = Arrays.asList("ARouter$$Root$$", "ARouter$$Providers$$", "ARouter$$Interceptors$$");
    static final List<String> INTERFACES = Arrays.asList(TEMPLATE + "IRouteRoot", TEMPLATE + "IProviderGroup", TEMPLATE + "IInterceptorGroup");

    public static void main(String[] args) throws IOException {
        Path classes = Path.of(args[0]);
        Path center = classes.resolve(CENTER + ".class");
        // Exits with status 1 before scanning, so nothing is written when the class is absent.
        if (!Files.exists(center)) {
            System.err.println("arouter-register: no " + CENTER + ".class in " + classes);
            System.exit(1);
        }
        List<String> found = new ArrayList<>();
        int[] counts = new int[3];
        Path routes = classes.resolve(ROUTES);
        // Without a routes folder, found stays empty: earlier injected calls are still dropped and
        // none are added.
        if (Files.isDirectory(routes)) {
            try (Stream<Path> files = Files.list(routes)) {
                // Sorting keeps the register order the same on every run, so a repeated run
                // produces the same class bytes.
                for (Path p : (Iterable<Path>) files.sorted()::iterator) {
                    String file = p.getFileName().toString();
                    if (!file.endsWith(".class")) continue;
                    String simple = file.substring(0, file.length() - ".class".length());
                    for (int i = 0; i < PREFIXES.size(); i++) {
                        String prefix = PREFIXES.get(i);
                        // Skips nested classes: for ARouter$$Root$$app the search for '$' from
                        // index 15 finds none, but ARouter$$Root$$app$1 has one at index 18.
                        if (!simple.startsWith(prefix) || simple.indexOf('$', prefix.length()) >= 0) continue;
                        String[] interfaces = new ClassReader(Files.readAllBytes(p)).getInterfaces();
                        if (Arrays.asList(interfaces).contains(INTERFACES.get(i))) {
                            // For example, com/alibaba/android/arouter/routes/ARouter$$Root$$app
                            // becomes com.alibaba.android.arouter.routes.ARouter$$Root$$app, the
                            // form passed to register.
                            found.add((ROUTES + simple).replace('/', '.'));
                            counts[i]++;
                        } else {
                            System.err.println("arouter-register: skipped " + simple + ", not an " + INTERFACES.get(i));
                        }
                    }
                }
            }
        }
        ClassReader reader = new ClassReader(Files.readAllBytes(center));
        // Passing the reader lets unchanged methods be copied directly; COMPUTE_MAXS recomputes
        // the stack size for the added constants, while frames pass through unchanged because the
        // injected code adds no branches.
        ClassWriter writer = new ClassWriter(reader, ClassWriter.COMPUTE_MAXS);
        // An array so the anonymous visitor can set the flag.
        boolean[] injected = {false};
        reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
            @Override
            public MethodVisitor visitMethod(int access, String name, String descriptor, String signature, String[] exceptions) {
                MethodVisitor mv = super.visitMethod(access, name, descriptor, signature, exceptions);
                // Every other method, and any overload with another descriptor, is copied as is.
                if (!name.equals("loadRouterMap") || !descriptor.equals("()V")) return mv;
                injected[0] = true;
                return new MethodVisitor(Opcodes.ASM9, mv) {
                    /** A route class name just read, held back until it is known whether register() takes it. */
                    private String pending;

                    // Writes the held constant back in its original place once the next
                    // instruction shows it was not an argument to register.
                    private void flush() {
                        if (pending != null) {
                            super.visitLdcInsn(pending);
                            pending = null;
                        }
                    }

                    @Override
                    public void visitLdcInsn(Object value) {
                        flush();
                        // Flushing first keeps two consecutive route constants from overwriting
                        // each other.
                        if (value instanceof String && ((String) value).startsWith(ROUTES.replace('/', '.'))) {
                            pending = (String) value;
                        } else {
                            super.visitLdcInsn(value);
                        }
                    }

                    @Override
                    public void visitMethodInsn(int opcode, String owner, String name, String descriptor, boolean isInterface) {
                        // Only a held route constant followed by a static register(String) call on
                        // LogisticsCenter is treated as an earlier injection; both instructions
                        // are dropped.
                        if (pending != null && opcode == Opcodes.INVOKESTATIC && owner.equals(CENTER)
                                && name.equals("register") && descriptor.equals("(Ljava/lang/String;)V")) {
                            pending = null; // injected by an earlier run: dropped, and injected again below
                            return;
                        }
                        flush();
                        super.visitMethodInsn(opcode, owner, name, descriptor, isInterface);
                    }

                    @Override
                    public void visitInsn(int opcode) {
                        flush();
                        // IRETURN through RETURN is the contiguous range of all return opcodes, so
                        // the full list is inserted before each one.
                        if (opcode >= Opcodes.IRETURN && opcode <= Opcodes.RETURN) {
                            for (String className : found) {
                                super.visitLdcInsn(className);
                                super.visitMethodInsn(Opcodes.INVOKESTATIC, CENTER, "register", "(Ljava/lang/String;)V", false);
                            }
                        }
                        super.visitInsn(opcode);
                    }

                    // Each of these overrides flushes before passing its instruction on, so a held
                    // constant is never moved past a field access, variable, type, jump, label or
                    // frame.
                    @Override
                    public void visitFieldInsn(int opcode, String owner, String name, String descriptor) {
                        flush();
                        super.visitFieldInsn(opcode, owner, name, descriptor);
                    }

                    @Override
                    public void visitVarInsn(int opcode, int varIndex) {
                        flush();
                        super.visitVarInsn(opcode, varIndex);
                    }

                    @Override
                    public void visitTypeInsn(int opcode, String type) {
                        flush();
                        super.visitTypeInsn(opcode, type);
                    }

                    @Override
                    public void visitIntInsn(int opcode, int operand) {
                        flush();
                        super.visitIntInsn(opcode, operand);
                    }

                    @Override
                    public void visitJumpInsn(int opcode, org.objectweb.asm.Label label) {
                        flush();
                        super.visitJumpInsn(opcode, label);
                    }

                    @Override
                    public void visitLabel(org.objectweb.asm.Label label) {
                        flush();
                        super.visitLabel(label);
                    }

                    @Override
                    public void visitFrame(int type, int numLocal, Object[] local, int numStack, Object[] stack) {
                        flush();
                        super.visitFrame(type, numLocal, local, numStack, stack);
                    }

                    @Override
                    public void visitMaxs(int maxStack, int maxLocals) {
                        // Flushes a constant that was the method's last instruction before the
                        // maxima are set.
                        flush();
                        super.visitMaxs(maxStack, maxLocals);
                    }
                };
            }
        }, 0);
        // Without the method, the file is left untouched and the build stops with status 1.
        if (!injected[0]) {
            System.err.println("arouter-register: " + CENTER + " has no loadRouterMap()");
            System.exit(1);
        }
        // Serialising before deleting means a writer failure leaves the original class file in
        // place.
        byte[] out = writer.toByteArray();
        // Deleting breaks the hard link, so the write creates a new file and leaves the unpacked
        // AAR's copy unchanged.
        Files.delete(center);
        Files.write(center, out);
        System.out.println("arouter-register: " + counts[0] + " roots, " + counts[1] + " provider indexes, "
                + counts[2] + " interceptor indexes registered in LogisticsCenter.loadRouterMap()");
    }
}
