/*
 * When the button is pressed, reads the account and password fields and hands them to UserHelper's
 * login. A code of 0 sets RESULT_OK and closes the screen, and any other code is shown in a long
 * toast.
 */
package com.taltalia.eye.account;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.taltalia.core.R;
import com.taltalia.eye.publico.helper.UserHelper;
import com.taltalia.openapi.QvOpenSDK;

/**
 * The login screen that UserHelper.requestLogin opens (RouterService.ACTION_LOGIN): logs the account
 * in through UserHelper.userLogin, shows a failure's code in a toast, and on success finishes with RESULT_OK.
 */
public class LoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        EditText account = findViewById(R.id.login_account);
        EditText password = findViewById(R.id.login_password);
        findViewById(R.id.login_button).setOnClickListener(v -> UserHelper.getInstance().userLogin(
                account.getText().toString(), password.getText().toString(), false, QvOpenSDK.LOGIN_TYPE_QV, true,
                code -> {
                    // On failure the screen stays open with the typed values so the user can try
                    // again. Leaving with back finishes without RESULT_OK.
                    if (code == 0) {
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        Toast.makeText(this, getString(R.string.login_failed, code), Toast.LENGTH_LONG).show();
                    }
                }));
    }
}
