package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;

/**
 * R8-renamed ActivityResultContracts group passed to registerForActivityResult; kind 2 is
 * StartActivityForResult (the launchers are given an Intent and answer its result code and data).
 */
public final class E_2 extends ActivityResultContract<Intent, Object> {
    public final int a;

    public E_2(int a) {
        this.a = a;
    }

    @Override
    public Intent createIntent(Context context, Intent input) {
        return input;
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return new ActivityResult(resultCode, intent);
    }
}
