/*
 * Builds a lookup from each LoginMode ordinal to a case number from 1 to 7, in the order listed,
 * for switching on the enum. For example, ResetPassword maps to 5 and ResetPasswordToLogin to 7. A
 * constant missing at run time is skipped by its catch, and any ordinal not listed keeps 0.
 */
package biz.selrevio.pilot.app.login;

public abstract class LoginModeSwitchMap
{
    public static final int[] $SwitchMap$biz$siyi$pilot$app$login$LoginMode;
    
    static {
        final int[] mapping = new int[LoginMode.values().length];
        try {
            mapping[LoginMode.PhoneEmailLogin.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LoginMode.UsernamePasswordImprove.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LoginMode.UsernamePasswordLogin.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LoginMode.ForgetPassword.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LoginMode.ResetPassword.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LoginMode.RegisterToLogin.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LoginMode.ResetPasswordToLogin.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$biz$siyi$pilot$app$login$LoginMode = mapping;
    }
}
