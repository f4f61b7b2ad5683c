/*
 * A single process-wide instance holds the shapes of each page in a SparseArray keyed by page
 * number. Every method that reads or changes the pages is synchronized on that instance. getShapes
 * returns copies, so callers can iterate without holding the lock. parseShapeEvent turns a
 * received sync body into a ShapeEvent, and the pen color is kept in a volatile field next to the
 * pages.
 */
package com.gardenor.basiclib.pdfcore.shape;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 课件各页上的涂鸦图形，按页保存
 */
public class ShapeManager {

    /**
     * 涂鸦同步事件：type/actionType 1 添加，2 删除，3 仅重绘，4 清空本页，5 清空后添加
     */
    public static class ShapeEvent {
        public int type;
        public int actionType;
        /** 是否作用于副页 */
        public boolean isSubPage;
        public List<BaseShape> shapes = new ArrayList<>();
        /** 本端画出的（PaletteView），不是从课堂收到的 */
        public boolean isLocal;

        public ShapeEvent(int type, boolean isSubPage, List<BaseShape> shapes) {
            this.type = type;
            // actionType starts equal to type; the two can differ only if a caller changes one
            // later.
            this.actionType = type;
            this.isSubPage = isSubPage;
            // A null list keeps the empty list already assigned, so shapes is never null after
            // construction.
            if (shapes != null) {
                this.shapes = shapes;
            }
        }
    }

    /**
     * volatile is needed for the double-checked locking in getInstance, so no thread can see a
     * partly built instance.
     */
    private static volatile ShapeManager sInstance;

    private final SparseArray<List<BaseShape>> pages = new SparseArray<>();

    /** 当前画笔颜色（课堂下发，见 SockRecvH5Runnable.handlePenColor） */
    private volatile int color = 0xFF0078FF;

    /**
     * 涂鸦同步包体（socket.message.BatchDataRequest 的格式）：用户 long，时间 int，占位 int，动作 byte，
     * 图形个数 int，逐个图形（见 BaseShape.parseShape）；包体不标副页；读不全时返回 null
     */
    public static ShapeEvent parseShapeEvent(java.nio.ByteBuffer body) {
        try {
            // The first 16 bytes are read and discarded; with the action byte and the count, 21
            // bytes come before the first shape.
            body.getLong();
            body.getInt();
            body.getInt();
            // get() returns a signed byte, so an action value above 127 comes out negative.
            int type = body.get();
            boolean isSubPage = false;
            int count = body.getInt();
            List<BaseShape> shapes = new ArrayList<>();
            // A count of zero or less adds no shapes; shapes the parser returns as null are
            // dropped, so the list can be shorter than count.
            for (int i = 0; i < count; i++) {
                BaseShape shape = BaseShape.parseShape(body, type);
                if (shape != null) {
                    shapes.add(shape);
                }
            }
            return new ShapeEvent(type, isSubPage, shapes);
        } catch (java.nio.BufferUnderflowException e) {
            return null;
        }
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public static ShapeManager getInstance() {
        if (sInstance == null) {
            synchronized (ShapeManager.class) {
                if (sInstance == null) {
                    sInstance = new ShapeManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 添加图形，同一 id 的图形被替换
     */
    public synchronized void addShape(BaseShape shape, int page) {
        if (shape == null) {
            return;
        }
        List<BaseShape> list = pages.get(page);
        if (list == null) {
            list = new ArrayList<>();
            pages.put(page, list);
        }
        for (int i = 0; i < list.size(); i++) {
            // Only the first shape with the same id is replaced, and it stays at its position in
            // the list.
            if (list.get(i).sameIdAs(shape)) {
                list.set(i, shape);
                return;
            }
        }
        list.add(shape);
    }

    public synchronized void removeShape(BaseShape shape, int page) {
        List<BaseShape> list = pages.get(page);
        if (list == null || shape == null) {
            return;
        }
        // The loop runs backwards so that removing an entry does not shift entries that have not
        // yet been checked, and it removes every match.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).sameIdAs(shape)) {
                list.remove(i);
            }
        }
    }

    /**
     * 清空一页
     */
    public synchronized void clearShapes(int page) {
        // Removes the whole entry, so a later addShape creates a fresh list for that page.
        pages.remove(page);
    }

    public void clearPage(int page) {
        clearShapes(page);
    }

    /**
     * 清空所有页
     */
    public synchronized void clearAll() {
        pages.clear();
    }

    public void clear() {
        clearAll();
    }

    /**
     * @return 这一页图形的副本
     */
    public synchronized List<BaseShape> getShapes(int page) {
        List<BaseShape> list = pages.get(page);
        // An empty page returns an immutable shared list, so callers must not add to the result.
        return list == null ? Collections.<BaseShape>emptyList() : new ArrayList<>(list);
    }
}
