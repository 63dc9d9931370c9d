/*
 * Screen for editing the shared Constants.HOST value. The field is prefilled with the current
 * value, and confirming writes the typed text back, calls Constants.initHost(), shows a toast and
 * closes.
 */
package com.sylavex.topline.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.sylavex.topline.R;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;

public class AlterAdressActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alter_adress);

        EditText ipaddres = findViewById(R.id.et_ip);
        Button button = findViewById(R.id.bt_sure);

        ipaddres.setText(Constants.HOST);


        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stored exactly as typed, with no trimming or format check; an empty field sets
                // HOST to an empty string.
                Constants.HOST = ipaddres.getText().toString();
                // Runs after the assignment, so it runs with the new HOST already in place.
                Constants.initHost();
                CustomToast.showToast(AlterAdressActivity.this,"修改成功");
                finish();
            }
        });
    }
}
