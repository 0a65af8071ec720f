/*
 * Gates biometric sign-in behind device checks and runs a strong-biometric prompt tied to a
 * key-backed cipher. isFingerprintAccess checks the context, keyguard and biometric status.
 * getFingerID calls it, builds a BiometricPrompt on the FragmentActivity context, and on the main
 * looper asks getCipher for an AES/CBC/PKCS7 encrypt cipher to pass as the prompt's crypto object.
 * getCipher creates the Android Keystore key on first use, and once replaces a key that has been
 * permanently invalidated. The keystore, key generator and keyguard fields are shared by these
 * methods, and release clears all three.
 */
package com.prilero.app.lib.services;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.prilero.app.R;
import com.prilero.app.lib.interfaces.common.ICallbackResult;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;
import java.util.concurrent.Executor;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public class FingerPrintService {
    private static final String TAG = "FingerPrintService";
    /**
     * Alias of the one keystore entry that createKeyIfNeeded, getCipher and deleteKey all address,
     * so deleting or recreating it affects every later prompt.
     */
    private static final String KEY_ALIAS = "keyName";

    public final Context context;
    private KeyguardManager keyguardManager;
    private KeyStore keyStore;
    private KeyGenerator keyGenerator;

    /**
     * Any keystore or provider failure is rethrown unchecked, so an instance never exists with a
     * null keystore or key generator. A null context is accepted, but then keyguardManager stays
     * null and isFingerprintAccess returns false.
     */
    public FingerPrintService(Context context) {
        this.context = context;
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            // The Android Keystore must be loaded before it is queried; it takes no stream or
            // password, hence null.
            keyStore.load(null);
            keyGenerator = KeyGenerator.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES,
                    "AndroidKeyStore"
            );
        } catch (KeyStoreException | CertificateException | IOException
                 | NoSuchAlgorithmException | NoSuchProviderException e) {
            Log.e(TAG, "Constructor init failed", e);
            throw new RuntimeException("Failed to initialize FingerPrintService", e);
        }
        if (context != null) {
            keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        }
    }

    /**
     * Returns true only when strong biometrics are enrolled and the lock screen is secure. Missing
     * or unavailable hardware gives a silent false. No enrolment or an insecure keyguard gives
     * false, with an error toast when showMessage is set. Any other status that is not
     * BIOMETRIC_SUCCESS gives false with no message. The result is boxed but never null.
     */
    public Boolean isFingerprintAccess(boolean showMessage) {
        if (context == null) return false;
        if (keyguardManager == null) return false;

        BiometricManager biometricManager = BiometricManager.from(context);
        int canAuth = biometricManager.canAuthenticate(
                BiometricManager.Authenticators.BIOMETRIC_STRONG
        );

        if (canAuth == BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE ||
                canAuth == BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE) {
            return false;
        }

        if (canAuth == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) {
            if (showMessage)
                ToastService.error(context.getString(R.string.fingerprintIsNotRegistered), context);
            return false;
        }

        // This runs after the enrolment check, so on a device with no fingerprint and no secure
        // lock only the enrolment toast appears.
        if (!keyguardManager.isKeyguardSecure()) {
            if (showMessage)
                ToastService.error(context.getString(R.string.securityLockScreenIsNotActivated), context);
            return false;
        }

        return canAuth == BiometricManager.BIOMETRIC_SUCCESS;
    }

    /**
     * Reports through callbackResult: true with authentication_successful once a scan is accepted,
     * otherwise false with authentication_failed. False comes from failed checks, a non-activity
     * context, a prompt error, a rejected scan or a cipher failure. A null callback makes the call
     * do nothing. onAuthenticationFailed fires for each unrecognised attempt while the prompt
     * stays open, so one session can deliver false and later true.
     */
    public void getFingerID(ICallbackResult callbackResult) {
        if (callbackResult == null) return;

        if (!isFingerprintAccess(true)) {
            callbackResult.onResult(false, R.string.authentication_failed);
            return;
        }

        // BiometricPrompt requires FragmentActivity
        if (!(context instanceof FragmentActivity)) {
            Log.e(TAG, "getFingerID: Context is not FragmentActivity");
            callbackResult.onResult(false, R.string.authentication_failed);
            return;
        }

        FragmentActivity activity = (FragmentActivity) context;
        // The main executor makes every prompt callback below run on the UI thread.
        Executor executor = ContextCompat.getMainExecutor(activity);

        BiometricPrompt biometricPrompt = new BiometricPrompt(
                activity,
                executor,
                new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                        super.onAuthenticationError(errorCode, errString);
                        Log.e(TAG, "onAuthenticationError: " + errorCode + " / " + errString);
                        // Also reached when the user presses the negative (cancel) button or
                        // dismisses the prompt.
                        callbackResult.onResult(false, R.string.authentication_failed);
                    }

                    @Override
                    public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                        super.onAuthenticationSucceeded(result);
                        Log.d(TAG, "onAuthenticationSucceeded");
                        // اینجا result.getCryptoObject() داری؛ داخل PromptInfo قرار ندادیم
                        callbackResult.onResult(true, R.string.authentication_successful);
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        super.onAuthenticationFailed();
                        Log.d(TAG, "onAuthenticationFailed");
                        callbackResult.onResult(false, R.string.authentication_failed);
                    }
                }
        );

        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(context.getString(R.string.please_scan_your_fingerprint))
                // برای BIOMETRIC_STRONG باید حتما NegativeButton داشته باشی
                .setNegativeButtonText(context.getString(android.R.string.cancel))
                .build();

        try {
            // Posting puts authenticate on the UI thread even when getFingerID is called from
            // another thread. getCipher failures inside the posted block are caught there, because
            // the outer try only sees failures of posting itself.
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    Cipher cipher = getCipher();
                    biometricPrompt.authenticate(promptInfo, new BiometricPrompt.CryptoObject(cipher));
                } catch (Exception e) {
                    Log.e(TAG, "getFingerID execution failed", e);
                    callbackResult.onResult(false, R.string.authentication_failed);
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "getFingerID failed to post", e);
            callbackResult.onResult(false, R.string.authentication_failed);
        }
    }

    /**
     * Returns an AES/CBC/PKCS7 cipher initialised for encryption with the stored key. The
     * transformation matches the modes and padding set in createKeyIfNeeded; otherwise init would
     * reject the key. On KeyPermanentlyInvalidatedException the key is deleted and recreated, and
     * init is retried once. A second failure, or any other error including a missing key, is
     * wrapped in a RuntimeException.
     */
    public Cipher getCipher() {
        try {
            // اول مطمئن شو کلید وجود دارد
            createKeyIfNeeded();

            Cipher cipher = Cipher.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES + "/" +
                            KeyProperties.BLOCK_MODE_CBC + "/" +
                            KeyProperties.ENCRYPTION_PADDING_PKCS7
            );
            keyStore.load(null);
            SecretKey secretKey = (SecretKey) keyStore.getKey(KEY_ALIAS, null);
            if (secretKey == null) {
                throw new IllegalStateException("SecretKey is null");
            }
            // Init succeeds without prior authentication. The key's operations are unlocked only
            // after the prompt authenticates this cipher as its CryptoObject.
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            return cipher;

        } catch (KeyPermanentlyInvalidatedException e) {
            Log.e(TAG, "Key invalidated. Recreating key...", e);
            // کلید قبلی دیگر معتبر نیست (مثلاً تغییر رمز قفل یا ثبت اثر انگشت جدید)
            deleteKey();
            // دوباره بساز و مجدداً تلاش کن
            try {
                // deleteKey has removed the invalid alias, so this generates a fresh key rather
                // than returning early.
                createKeyIfNeeded();
                Cipher cipher = Cipher.getInstance(
                        KeyProperties.KEY_ALGORITHM_AES + "/" +
                                KeyProperties.BLOCK_MODE_CBC + "/" +
                                KeyProperties.ENCRYPTION_PADDING_PKCS7
                );
                keyStore.load(null);
                SecretKey secretKey = (SecretKey) keyStore.getKey(KEY_ALIAS, null);
                if (secretKey == null) {
                    throw new IllegalStateException("SecretKey is null after recreation");
                }
                cipher.init(Cipher.ENCRYPT_MODE, secretKey);
                return cipher;
            } catch (Exception e2) {
                Log.e(TAG, "Failed after recreating key", e2);
                throw new RuntimeException("Failed to get Cipher after recreating key", e2);
            }
        } catch (Exception e) {
            Log.e(TAG, "getCipher failed", e);
            throw new RuntimeException("Failed to get Cipher", e);
        }
    }


    /**
     * Reads the stored isSetFingerprint flag, with false passed as the default. It is independent
     * of the device checks in isFingerprintAccess.
     */
    public static boolean isFingerPrintActive() {
        return (boolean) StorageService.getInstance().getStore()
                .load("isSetFingerprint", false, null);
    }

    /**
     * Generates the key only when the alias is absent, so repeated calls reuse one key. The key
     * allows only CBC with PKCS7 padding and requires user authentication, which ties each use to
     * the biometric prompt.
     */
    private void createKeyIfNeeded() throws Exception {
        keyStore.load(null);
        if (keyStore.containsAlias(KEY_ALIAS)) return;

        KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(
                KEY_ALIAS,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT
        )
                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                .setUserAuthenticationRequired(true);

        KeyGenParameterSpec spec = builder.build();
        keyGenerator.init(spec);
        keyGenerator.generateKey();
    }

    /**
     * Failures are only logged, so getCipher's retry still runs and reports any remaining problem
     * itself.
     */
    private void deleteKey() {
        try {
            keyStore.load(null);
            if (keyStore.containsAlias(KEY_ALIAS)) {
                keyStore.deleteEntry(KEY_ALIAS);
            }
        } catch (Exception e) {
            Log.e(TAG, "deleteKey failed", e);
        }
    }

    /**
     * After this, isFingerprintAccess returns false because keyguardManager is null, and getCipher
     * throws because keyStore is null.
     */
    public void release() {
        try {
            keyguardManager = null;
            keyStore = null;
            keyGenerator = null;
        } catch (Exception x) {
            // ignore
        }
    }
}
