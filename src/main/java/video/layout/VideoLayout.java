package video.layout;

/**
 * 视频模块的布局定义
 */
public interface VideoLayout {
	/**
	 * 获取视频组件显示的最大宽度
	 */
	public float getAvailableWidth();

	/**
	 * 获取视频组件显示的最大高度
	 */
	public float getAvailableHeight();

	/**
	 * 获取视频组件显示的实际宽度
	 */
	public float getVideoWidth();

	/**
	 * 获取视频组件显示的实际高度
	 */
	public float getVideoHeight();

	/**
	 * 获取视频组件所在区域距离屏幕顶端的距离
	 */
	public float getPaddingTop();

	/**
	 * 获取视频组件所在中心的距离屏幕左侧距离
	 */
	public float getMarginLeft();
}
