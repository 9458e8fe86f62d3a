/*
 * Holds twelve text views, from a title down to a version label, for one screen. A concrete
 * subclass passes them to the constructor, which hands the component, root and localFieldCount to
 * ViewDataBinding and then stores each view in its final field.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MyProfileBinding extends ViewDataBinding {
    @NonNull
    public final TextView txtTitleConfig;

    @NonNull
    public final TextView txtPersonalData;

    @NonNull
    public final TextView txtChangePassword;

    @NonNull
    public final TextView txtLogout;

    @NonNull
    public final TextView txtProfileLogin;

    @NonNull
    public final TextView helpLink;

    @NonNull
    public final TextView policiesLink;

    @NonNull
    public final TextView termsOfUseLink;

    @NonNull
    public final TextView termsOfContractLink;

    @NonNull
    public final TextView dataProtectionLink;

    @NonNull
    public final TextView inquiryBookLink;

    @NonNull
    public final TextView versionText;

    /**
     * Parameters are matched to fields by position, so the subclass has to pass the views in
     * exactly this order. All twelve are TextViews, so a swapped pair still compiles and shows up
     * only as wrong labels or wrong click targets.
     */
    protected MyProfileBinding(Object bindingComponent, View root, int localFieldCount,
            TextView txtTitleConfig,
            TextView txtPersonalData,
            TextView txtChangePassword,
            TextView txtLogout,
            TextView txtProfileLogin,
            TextView helpLink,
            TextView policiesLink,
            TextView termsOfUseLink,
            TextView termsOfContractLink,
            TextView dataProtectionLink,
            TextView inquiryBookLink,
            TextView versionText) {
        super(bindingComponent, root, localFieldCount);
        this.txtTitleConfig = txtTitleConfig;
        this.txtPersonalData = txtPersonalData;
        this.txtChangePassword = txtChangePassword;
        this.txtLogout = txtLogout;
        this.txtProfileLogin = txtProfileLogin;
        this.helpLink = helpLink;
        this.policiesLink = policiesLink;
        this.termsOfUseLink = termsOfUseLink;
        this.termsOfContractLink = termsOfContractLink;
        this.dataProtectionLink = dataProtectionLink;
        this.inquiryBookLink = inquiryBookLink;
        this.versionText = versionText;
    }
}
