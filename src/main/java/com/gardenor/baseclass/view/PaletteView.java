/*
 * Captures single-finger strokes as an on-screen path and a list of integer points. On lift it
 * either publishes the stroke or, in eraser mode, withdraws the most recent shape. Both actions
 * are packed by buildPacket into a one-item batch payload, which is parsed back into a shape event
 * and posted to the socket manager's handler as a local event. The payload also goes to the server
 * when the host activity reports teacher or room control. That check, and the forwarding of
 * touches made while the mode is NONE, read the host activity's private fields by reflection.
 */
package com.gardenor.baseclass.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.gardenor.baseclass.socket.core.SocketManager2;
import com.gardenor.baseclass.ui.base.BaseClassSdkActivity;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ActivityDeviceDetectionBinding;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.pdfcore.shape.BaseShape;
import com.gardenor.basiclib.pdfcore.shape.ShapeManager;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import socket.message.BatchDataRequest;

/**
 * 画板
 */
public class PaletteView extends View {

	public enum Mode {
		NONE, DRAW, ERASER
	}

	/**
	 * Stroke width in pixels. It is also written into the packet as a single byte, so only its
	 * integer part is carried.
	 */
	private float strokeWidth = 8;

	private Paint paint;

	/**
	 * NONE lets touches fall through to the default handling. DRAW and ERASER both trace a path
	 * but differ on lift.
	 */
	private Mode mode = Mode.NONE;

	private Path path;

	private float lastX;
	private float lastY;

	/**
	 * 本笔涉及到的整笔坐标
	 */
	private List<short[]> points;

	/**
	 * Optional listener told of each finished stroke before it is sent; it may stay null.
	 */
	private StrokeCallback callback;

	public PaletteView(Context context) {
		this(context, null);
	}

	public PaletteView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}

	private void initPaint() {
		paint = new Paint(Paint.DITHER_FLAG | Paint.ANTI_ALIAS_FLAG); // 抗抖动和抗锯齿
		paint.setStyle(Paint.Style.STROKE); // 描边模式
		paint.setFilterBitmap(true); // 开启位图过滤
		paint.setStrokeJoin(Paint.Join.ROUND); // 笔触定义, 圆角
		paint.setStrokeCap(Paint.Cap.ROUND); // 笔触定义, 圆头
		paint.setStrokeWidth(strokeWidth);
		paint.setColor(0xFF0078FF);
	}

	/**
	 * Reads the host activity's private Boolean fields mTeacherInClass and mIsCCControllingRoom by
	 * reflection and returns true if either is true. Any failure is printed and yields false, so
	 * strokes then stay local. Failures include a different host context, a missing field, or a
	 * null value that cannot unbox.
	 */
	private boolean isTeacherControlling() {
		try {
			Context context = getContext();
			if (!(context instanceof BaseClassSdkActivity)) {
				return false;
			}
			Field filed = BaseClassSdkActivity.class.getDeclaredField("mTeacherInClass");
			filed.setAccessible(true);
			Field controlFiled = BaseClassSdkActivity.class.getDeclaredField("mIsCCControllingRoom");
			controlFiled.setAccessible(true);
			Boolean teacherControl = (Boolean) filed.get(context);
			Boolean isCCControl = (Boolean) controlFiled.get(context);
			if (teacherControl || isCCControl) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	private void submitStroke() {
		// A lift with no recorded points produces nothing.
		if (CollectionUtils.isEmpty(points)) {
			return;
		}
		Stroke stroke = new Stroke();
		// The color comes from the shared shape manager, not from the paint used for the on-screen
		// path.
		stroke.color = ShapeManager.getInstance().getColor();
		// Copied because points is cleared and refilled on the next ACTION_DOWN.
		stroke.points = new ArrayList<>(points);
		if (callback != null) {
			callback.onStrokeFinished(stroke);
		}
		sendStroke(stroke, 1);
	}

	/**
	 * 通过反射让宿主Activity的UI Handler处理消息105
	 */
	private void notifyUiHandler() {
		// Any reflection failure, or a null handler, is printed and otherwise ignored.
		try {
			Context context = getContext();
			if (!(context instanceof BaseClassSdkActivity)) {
				return;
			}
			Field field = BaseClassSdkActivity.class.getDeclaredField("mUIHandler");
			if (field == null) {
				return;
			}
			field.setAccessible(true);
			Handler mUIHandler = (Handler) field.get(context);
			mUIHandler.sendEmptyMessage(105);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * op selects the packet kind: 1 for a new stroke from submitStroke, 2 for a removal from
	 * eraseLast. The payload is serialized and parsed straight back, so local shape state is fed
	 * through the same event path. If parsing yields null, nothing is posted or sent.
	 */
	private void sendStroke(Stroke stroke, int op) {
		BatchDataRequest.BatchPayload payload = buildPacket(stroke, op);
		ShapeManager.ShapeEvent event = ShapeManager.parseShapeEvent(ByteBuffer.wrap(BatchDataRequest.serialize(payload)));
		if (event == null) {
			return;
		}
		event.isLocal = true;
		Message msg = Message.obtain();
		msg.what = 1211;
		msg.obj = event;
		SocketManager2.getInstance().getHandler().sendMessage(msg);
		// The server copy goes out only while the host reports control; otherwise the change stays
		// local.
		if (isTeacherControlling()) {
			SocketManager2.getInstance().sendWriteBoardList(payload);
		}
	}

	/**
	 * Builds a single-item batch. Its version byte is op, its itemId is the stroke's seconds
	 * timestamp and its offset is the stroke's color. The item payload is a 32-byte header
	 * followed by four bytes per point.
	 */
	public BatchDataRequest.BatchPayload buildPacket(Stroke stroke, int op) {
		BatchDataRequest.BatchPayload payload = new BatchDataRequest.BatchPayload();
		payload.count = 1;

		payload.version = (byte) op;
		payload.items = new ArrayList<>(1);
		BatchDataRequest.BatchItem item = new BatchDataRequest.BatchItem();
		payload.items.add(item);
		int color = stroke.color;
		item.itemId = stroke.timestamp;
		item.offset = color;

		// Removal packets carry no points, so the buffer is just the header. With 3 points it is
		// 32 + 12 = 44 bytes.
		int pointCount = op == 2 ? 0 : stroke.points.size();
		ByteBuffer buffer = ByteBuffer.allocate(32 + pointCount * 4);

		// type = 4
		buffer.put((byte) 4);
		// color
		buffer.put(ActivityDeviceDetectionBinding.shortToBytes((short) color));
		// timestamp
		buffer.putLong(System.currentTimeMillis());
		// canvas size
		short canvasHeight = (short) getHeight();
		// Width then height, each cast to short, give the coordinate space the points were taken
		// in.
		buffer.put(ActivityDeviceDetectionBinding.shortToBytes((short) getWidth()));
		buffer.put(ActivityDeviceDetectionBinding.shortToBytes(canvasHeight));
		// line width
		buffer.put((byte) strokeWidth);
		buffer.putInt(7929600);
		// reserved
		byte[] reserved = new byte[8];
		buffer.put(reserved);
		// point count
		buffer.put(ActivityDeviceDetectionBinding.intToBytes(pointCount));
		// Each point is written as x then y, both shorts.
		for (int i = 0; i < pointCount; i++) {
			short[] point = stroke.points.get(i);
			buffer.put(ActivityDeviceDetectionBinding.shortToBytes(point[0]));
			buffer.put(ActivityDeviceDetectionBinding.shortToBytes(point[1]));
		}
		item.payload = buffer.array();
		// For removal the declared length is 0, although the 32-byte header is still attached.
		item.length = op == 2 ? 0 : item.payload.length;

		return payload;
	}

	/**
	 * Takes the last shape from the shape manager's list for GlobalParams.errorCode. It sends a
	 * removal packet identified by that shape's idHigh and idLow, which buildPacket places in
	 * itemId and offset. When the list is empty nothing is sent.
	 */
	public void eraseLast() {
		List<BaseShape> shapes = ShapeManager.getInstance().getShapes(GlobalParams.errorCode);
		if (CollectionUtils.isEmpty(shapes)) {
			return;
		}
		BaseShape last = shapes.remove(shapes.size() - 1);
		Stroke stroke = new Stroke();
		stroke.timestamp = last.idHigh;
		stroke.color = last.idLow;
		sendStroke(stroke, 2);
	}

	public Mode getMode() {
		return mode;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Only the stroke in progress is painted.
		if (path == null || path.isEmpty()) {
			return;
		}
		canvas.drawPath(path, paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// In NONE mode the gesture is not consumed here. The host's UI handler is notified on
		// every touch event, including each move.
		if (mode == Mode.NONE) {
			notifyUiHandler();
			return super.onTouchEvent(event);
		}
		// Masking strips the pointer index, so secondary-pointer actions match no case and are
		// simply consumed.
		int action = event.getAction() & MotionEvent.ACTION_MASK;
		float x = event.getX();
		float y = event.getY();
		switch (action) {
			case MotionEvent.ACTION_DOWN:
				lastX = x;
				lastY = y;
				if (path == null) {
					path = new Path();
				}
				if (points == null) {
					points = new ArrayList<>();
				}
				points.clear();
				// Coordinates are cast to short, dropping the fraction: 123.7 becomes 123.
				points.add(new short[] { (short) x, (short) y });
				path.moveTo(x, y);
				break;
			case MotionEvent.ACTION_MOVE:
				path.lineTo(x, y);
				// In eraser mode the path still grows, but no points are kept and no redraw is
				// requested. Erasing acts on lift only.
				if (mode != Mode.ERASER) {
					points.add(new short[] { (short) x, (short) y });
					invalidate();
					lastX = x;
					lastY = y;
				}
				break;
			case MotionEvent.ACTION_UP:
				if (mode == Mode.DRAW) {
					submitStroke();
				} else if (mode == Mode.ERASER) {
					eraseLast();
				}
				path.reset();
				break;
		}
		// Every event in DRAW or ERASER mode is consumed, so parent views never receive it.
		return true;
	}

	public void setCallback(StrokeCallback callback) {
		this.callback = callback;
	}

	public void setMode(Mode mode) {
		if (mode != this.mode) {
			this.mode = mode;
		}
	}

	public interface StrokeCallback {
		void onStrokeFinished(Stroke s);
	}

	/**
	 * Value holder passed to buildPacket. timestamp defaults to the creation time in seconds and
	 * is replaced by the shape id when erasing.
	 */
	static class Stroke {
		/**
		 * 画笔颜色
		 */
		int color;
		/**
		 * 画笔时间戳（秒）
		 */
		int timestamp = (int) (System.currentTimeMillis() / 1000);

		/**
		 * 画笔根据点组合生成，每点4个字节
		 */
		List<short[]> points;
	}
}
