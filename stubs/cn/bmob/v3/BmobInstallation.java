// Stands in for the Bmob cloud SDK's BmobInstallation: rows of the local "_Installation" table, one
// made for this device by Bmob.initialize; pushes go to the installations a query picks.
package cn.bmob.v3;

public class BmobInstallation extends BmobObject {
    private String installationId;

    void setInstallationId(String installationId) {
        this.installationId = installationId;
    }

    String getInstallationId() {
        return installationId;
    }

    public static BmobQuery<BmobInstallation> getQuery() {
        return new BmobQuery<>();
    }
}
