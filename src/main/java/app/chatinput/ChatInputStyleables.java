/*
 * Constant int arrays grouped by the widget each is named for. All but the last list their values
 * inline. The last one refers to an array in the generated R class.
 */
package app.chatinput;

// 样式属性定义类
public abstract class ChatInputStyleables {
    /**
     * Entries are read by position, so inserting or reordering values shifts what every later
     * index refers to.
     */
    public static final int[] chatInputAttrs = {2130968813, 2130968814, 2130968815, 2130969354, 2130969355,
            2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363,
            2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969750, 2130969751,
            2130969853, 2130969854, 2130969855, 2130969891, 2130970191, 2130970192};
	public static final int[] cameraAttrs = {2130968767, 2130968768};

	public static final int[] bubbleAttrs = {2130969602, 2130969825, 2130969827, 2130969828};

	public static final int[] toolbarAttrs = {2130968816, 2130969624, 2130969625, 2130969626, 2130969627,
            2130969628, 2130969805, 2130970017, 2130970193};

	/**
	 * This is the same array object as R.styleable.EmoticonsIndicatorView, not a copy, so writes
	 * through either name are seen by both.
	 */
	public static final int[] emoticonsIndicatorAttrs = com.aiphone.secondphonenumber.R.styleable.EmoticonsIndicatorView;
}
