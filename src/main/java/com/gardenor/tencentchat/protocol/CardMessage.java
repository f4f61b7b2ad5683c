package com.gardenor.tencentchat.protocol;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A parsed interactive card: text and buttons blocks in order. */
public final class CardMessage {

    public enum BlockType {
        TEXT,
        BUTTONS
    }

    private static final String STUDENT_PREFIX = "stu_";

    private final List<Block> blocks;

    public CardMessage(List<Block> blocks) {
        this.blocks = Collections.unmodifiableList(new ArrayList<>(blocks));
    }

    public List<Block> getBlocks() {
        return blocks;
    }

    /** The buttons of every buttons block, in order. */
    public List<ActionButton> getAllButtons() {
        List<ActionButton> result = new ArrayList<>();
        for (Block block : blocks) {
            if (block.getType() == BlockType.BUTTONS) {
                result.addAll(block.getButtons());
            }
        }
        return result;
    }

    /** Card actions are offered to student accounts only. */
    public boolean isStudentKey(String userId) {
        return userId != null && userId.startsWith(STUDENT_PREFIX);
    }

    public static final class Block {
        private final BlockType type;
        private final SpannedText content;
        private final List<ActionButton> buttons;

        private Block(BlockType type, SpannedText content, List<ActionButton> buttons) {
            this.type = type;
            this.content = content;
            this.buttons = Collections.unmodifiableList(new ArrayList<>(buttons));
        }

        static Block plainTextBlock(String text) {
            return new Block(BlockType.TEXT, SpannedText.parse(text), Collections.emptyList());
        }

        static Block richTextBlock(SpannedText content) {
            return new Block(BlockType.TEXT, content, Collections.emptyList());
        }

        static Block buttonsBlock(List<ActionButton> buttons) {
            return new Block(BlockType.BUTTONS, null, buttons);
        }

        public BlockType getType() {
            return type;
        }

        /** The whole source text of a text block, removed spans included. */
        public String getText() {
            return content == null ? null : content.getText();
        }

        public SpannedText getContent() {
            return content;
        }

        public List<ActionButton> getButtons() {
            return buttons;
        }
    }

    /** One button: its id (getLabel), the text shown on it (getValue) and its action. */
    public static final class ActionButton {
        private final String id;
        private final String text;
        private final ProtocolAction action;
        private final String payload;

        ActionButton(String id, String text, ProtocolAction action) {
            this(id, text, action, null);
        }

        ActionButton(String id, String text, ProtocolAction action, String payload) {
            this.id = id;
            this.text = text;
            this.action = action;
            this.payload = payload;
        }

        public String getLabel() {
            return id;
        }

        public String getValue() {
            return text;
        }

        public boolean hasValue() {
            return text != null && !ProtocolValidator.isBlank(text);
        }

        public ProtocolAction getAction() {
            return action;
        }

        /** The raw card payload when one was kept, else the string the action carries. */
        public String getPayload() {
            return payload != null ? payload : action == null ? null : action.getPayload();
        }

        public ActionAvailability getAvailability(ActionFilter filter) {
            return ActionAvailability.of(action, filter);
        }
    }
}
