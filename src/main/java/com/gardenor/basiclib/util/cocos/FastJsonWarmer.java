/*
 * Walks the class graph reachable from given roots and asks fastjson's global ParserConfig or
 * SerializeConfig for each class's deserializer or writer, so they exist before real parsing.
 * walkClassGraph does the traversal with a visited set and a depth cap, and a ClassAction does the
 * lookup at each new class. Each public method returns how many distinct classes were visited, not
 * how many lookups succeeded.
 */
package com.gardenor.basiclib.util.cocos;

import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.serializer.SerializeConfig;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;

public final class FastJsonWarmer {

    private FastJsonWarmer() {
    }

    private interface ClassAction {
        void visit(Class<?> cls);
    }

    private static void preloadDeserializer(ParserConfig parserConfig,
            Class<?> cls) {
        // Throwables are swallowed so a class fastjson cannot handle does not stop the walk.
        try {
            parserConfig.getDeserializer(cls);
        } catch (Throwable ignore) {
        }
    }

    private static void preloadWriter(SerializeConfig serializeConfig,
            Class<?> cls) {
        try {
            serializeConfig.getObjectWriter(cls);
        } catch (Throwable ignore) {
        }
    }

    /**
     * Roots are depth 0, so classes up to four steps away are visited.
     */
    private static final int MAX_DEPTH = 4;

    // 递归访问类本身、字段类型（含泛型参数）和内部类，跳过平台类与 fastjson 自身的类
    private static void walkClassGraph(Class<?> cls, Set<Class<?>> visited,
            int depth, ClassAction action) {
        // Array fields such as Item[] are skipped whole, so their element type is not reached
        // through them.
        if (cls == null || depth > MAX_DEPTH
                || cls.isPrimitive()
                || cls.isEnum() || cls.isArray() || cls.isInterface()) {
            return;
        }
        String name = cls.getName();
        // Classes matched by these name prefixes are neither visited nor counted.
        if (name.startsWith("java.")

                || name.startsWith("javax.")

                || name.startsWith("android.")

                || name.startsWith("androidx.")

                || name.startsWith("kotlin.")

                || name.startsWith("kotlinx.")

                || name.startsWith("com.alibaba.fastjson.")) {
            return;
        }

        // A class first reached deep is marked visited there. Reaching it later by a shorter path
        // does not revisit it, so its deeper fields may stay unexplored.
        if (!visited.add(cls)) {
            return;
        }

        action.visit(cls);

        try {
            // getDeclaredFields excludes inherited fields, and superclasses are not walked.
            for (Field f : cls.getDeclaredFields()) {
                Type gt = f.getGenericType();
                if (gt instanceof Class) {
                    walkClassGraph((Class<?>) gt, visited, depth + 1, action);
                } else if (gt instanceof ParameterizedType) {
                    for (Type t : ((ParameterizedType) gt)
                            .getActualTypeArguments()) {
                        // Wildcards and type variables are not Class instances and are skipped.
                        // Nested parameters such as Map<String, List<Item>> stop at List<Item>, so
                        // Item is not reached.
                        if (t instanceof Class) {
                            walkClassGraph((Class<?>) t, visited, depth + 1, action);
                        }
                    }
                }
            }
        } catch (Throwable ignore) {
        }

        try {
            // Declared nested classes are walked at the next depth even if no field refers to
            // them.
            for (Class<?> inner : cls.getDeclaredClasses()) {
                walkClassGraph(inner, visited, depth + 1, action);
            }
        } catch (Throwable ignore) {
        }
    }

    /**
     * Example: a root with one field of type B, where B has no fields of its own, visits both and
     * returns 2. Each call starts a fresh visited set.
     */
    public static int countDeserializers(Class<?>... roots) {
        Set<Class<?>> visited = new HashSet<>();
        ParserConfig globalParser = ParserConfig.getGlobalInstance();
        for (Class<?> root : roots) {
            walkClassGraph(root, visited, 0, cls -> preloadDeserializer(globalParser, cls));
        }
        return visited.size();
    }

    /**
     * Same walk as countDeserializers, looking up writers in SerializeConfig instead.
     */
    public static int countWriters(Class<?>... roots) {
        Set<Class<?>> visited = new HashSet<>();
        SerializeConfig globalSerialize = SerializeConfig.getGlobalInstance();
        for (Class<?> root : roots) {
            walkClassGraph(root, visited, 0, cls -> preloadWriter(globalSerialize, cls));
        }
        return visited.size();
    }

}
