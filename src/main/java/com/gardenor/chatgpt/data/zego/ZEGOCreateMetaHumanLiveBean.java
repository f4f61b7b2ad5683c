/*
 * Plain public-field holder for a request that creates a meta-human live stream: room and stream
 * ids, a maximum live time, a background color, the output video size, a list of overlay assets
 * and the digital human. Assets and MetaHuman each place themselves through the shared nested
 * Layout, and their convenience constructors build that Layout from five ints taken in the order
 * top, left, width, height, layer.
 */
package com.gardenor.chatgpt.data.zego;

import java.util.ArrayList;

public class ZEGOCreateMetaHumanLiveBean {
    public String RoomId;
    public String StreamId;
    public int MaxLiveTime;
    public String BackgroundColor; // 背景颜色
    public VideoOption VideoOption;
    public ArrayList<Assets> Assets;
    public MetaHuman MetaHuman; // 数字人

    public static class MetaHuman {
        /**
         * Starts as a fixed id, so both constructors leave it set; another id can only be given by
         * assigning the field.
         */
        public String MetaHumanId = "4ce643d2-d559-4c4a-9fe5-a3a4ee2e0cb3"; // 数字人id
        public Layout Layout;

        /**
         * Leaves Layout null, so a caller using this constructor must assign it afterwards.
         */
        public MetaHuman() {
        }

        public MetaHuman(int top, int left, int width, int height, int layer) {
            Layout = new Layout(top, left, width, height, layer);
        }
    }

    public static class Assets {
        public int AssetType;
        public String AssetUrl;
        public Layout Layout;

        /**
         * No-arg form leaves AssetType at 0 and the URL and Layout null.
         */
        public Assets() {
        }

        public Assets(int assetType, String assetUrl, int top, int left, int width, int height, int layer) {
            AssetType = assetType;
            AssetUrl = assetUrl;
            Layout = new Layout(top, left, width, height, layer);
        }
    }

    public static class Layout {
        public int Top;
        public int Left;
        public int Width;
        public int Height;
        public int Layer;

        public Layout() {
        }

        public Layout(int top, int left, int width, int height, int layer) {
            Top = top;
            Left = left;
            Width = width;
            Height = height;
            Layer = layer;
        }
    }

    public static class VideoOption {
        public int Width;
        public int Height;

        public VideoOption() {
        }

        public VideoOption(int width, int height) {
            Width = width;
            Height = height;
        }
    }
}
