/*
 * Builds data sources that play encrypted local files. open initialises the given Cipher for
 * decryption with the stored key and IV and wraps the file in a CipherInputStream. read hands back
 * decrypted bytes until the stream ends, and close releases the stream. Every source this factory
 * creates shares the one Cipher instance, so each open re-initialises that shared state.
 */
package garvidor.company.agaahimaali.utils;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptedFileDataSourceFactory implements DataSource.Factory {

    private final Cipher cipher;
    private final SecretKeySpec secretKeySpec;
    private final IvParameterSpec ivParameterSpec;

    public EncryptedFileDataSourceFactory(Cipher cipher, SecretKeySpec secretKeySpec, IvParameterSpec ivParameterSpec, DefaultBandwidthMeter bandwidthMeter) {
        this.cipher = cipher;
        this.secretKeySpec = secretKeySpec;
        this.ivParameterSpec = ivParameterSpec;
    }

    @Override
    public DataSource createDataSource() {
        return new DataSource() {
            private Uri uri;
            private InputStream inputStream;

            @Override
            public long open(Uri uri) throws IOException {
                this.uri = uri;
                try {
                    // Re-initialising on every open resets the cipher, so each opened file
                    // decrypts from its first byte; a rejected key or IV comes out as an
                    // IOException wrapping the security error.
                    cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
                } catch (GeneralSecurityException e) {
                    throw new IOException(e);
                }
                File file = new File(uri.getPath());
                inputStream = new CipherInputStream(new FileInputStream(file), cipher);
                // The length reported is the file's size on disk.
                return file.length();
            }

            @Override
            public int read(byte[] buffer, int offset, int length) throws IOException {
                // Returns -1 at the end of the decrypted data, which callers use to stop reading.
                return inputStream.read(buffer, offset, length);
            }

            @Override
            public Uri getUri() {
                return uri;
            }

            @Override
            public void close() throws IOException {
                // The null check lets close run before open, or more than once, without error.
                if (inputStream != null) {
                    inputStream.close();
                    inputStream = null;
                }
            }
        };
    }
}
