/*
 * Holds one public boolean flag, set by the constructor and changeable afterwards.
 */
package showflag;

public class ShowFlag {
    public boolean show;
    public ShowFlag(boolean isShow) {
        this.show = isShow;
    }
}
