// Borrowed: the one member of the Bmob SDK's BmobFile that the IM classes call (h4a-bmob writes the
// real stand-in). The lead deletes stubs/cn/bmob/newim/borrowed/ when h4a-bmob merges.
package cn.bmob.v3.datatype;

public class BmobFile {
    private String url;

    public String getFileUrl() {
        return url;
    }
}
