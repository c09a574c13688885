/*
 * Rewrites selected classes from a jar by walking each class file's binary layout field by field,
 * so that only the annotation attributes of methods named findViewById are dropped. main picks the
 * entries for each requested class and its nested classes and writes them under the output
 * directory at their jar path. strip copies the header and the constant pool while recording UTF-8
 * entries by pool index. It then hands the field and method tables to members, which checks names
 * through that record, so the pool must be read first.
 */
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Build step: the Android SDK's android.jar leaves findViewById without a nullness annotation, so
 * Kotlin sees its result as a platform type, while Robolectric's android-all marks it @Nullable.
 * This copies the named classes out of android-all without the method annotations of findViewById,
 * for the compiler's class path only; every other annotation, getString's @Nullable among them,
 * stays as it is.
 *
 * Usage: java SdkNullness.java ANDROID_ALL_JAR OUT_DIR android/view/View ...
 */
public class SdkNullness {
    public static void main(String[] args) throws IOException {
        try (ZipFile jar = new ZipFile(args[0])) {
            for (int i = 2; i < args.length; i++) {
                String outer = args[i];
                // The nested classes go along unchanged: the compiler looks for them beside their outer class.
                for (ZipEntry entry : Collections.list(jar.entries())) {
                    String name = entry.getName();
                    if (!name.equals(outer + ".class") && !name.startsWith(outer + "$")) {
                        continue;
                    }
                    try (InputStream in = jar.getInputStream(entry)) {
                        Path out = Path.of(args[1], name);
                        // Recreates the package folders under the output directory so the compiler
                        // finds each class at its usual path.
                        Files.createDirectories(out.getParent());
                        Files.write(out, strip(new DataInputStream(in)));
                    }
                }
            }
        }
    }

    private static byte[] strip(DataInputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // The magic number and the two version shorts are copied without checks.
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        String[] utf8 = new String[count];
        // Pool indexes start at 1 because the stored count is one more than the number of usable
        // slots.
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1 -> { utf8[i] = in.readUTF(); out.writeUTF(utf8[i]); }
                // Eight-byte constants fill two pool slots in the class-file format, hence the
                // extra step of the index.
                case 5, 6 -> { copy(in, out, 8); i++; }
                case 3, 4, 9, 10, 11, 12, 17, 18 -> copy(in, out, 4);
                case 15 -> copy(in, out, 3);
                case 7, 8, 16, 19, 20 -> copy(in, out, 2);
                default -> throw new IOException("constant pool tag " + tag);
            }
        }
        // The access flags, this class and super class take two bytes each.
        copy(in, out, 6);
        int interfaces = in.readUnsignedShort();
        out.writeShort(interfaces);
        copy(in, out, 2 * interfaces);
        // Fields are copied with the same routine, but nothing is dropped from them; only the
        // method pass may remove attributes.
        members(in, out, utf8, false);
        members(in, out, utf8, true);
        // The class's own attributes follow and are copied verbatim.
        in.transferTo(out);
        return bytes.toByteArray();
    }

    private static void members(DataInputStream in, DataOutputStream out, String[] utf8, boolean methods)
            throws IOException {
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int m = 0; m < count; m++) {
            int access = in.readUnsignedShort();
            int name = in.readUnsignedShort();
            int descriptor = in.readUnsignedShort();
            int attributes = in.readUnsignedShort();
            // Kept attributes are buffered first because their count has to be written before
            // them, and that count is only known after filtering.
            ByteArrayOutputStream kept = new ByteArrayOutputStream();
            DataOutputStream keptOut = new DataOutputStream(kept);
            int keptCount = 0;
            for (int a = 0; a < attributes; a++) {
                int attrName = in.readUnsignedShort();
                int length = in.readInt();
                byte[] body = in.readNBytes(length);
                // utf8 is null at indexes that hold no UTF-8 entry, which makes these equals calls
                // false. Every overload of findViewById matches, but visible annotations and
                // parameter-annotation attributes are kept.
                if (methods && "findViewById".equals(utf8[name])
                        && "RuntimeInvisibleAnnotations".equals(utf8[attrName])) {
                    continue;
                }
                // The constant pool is left as it was, so every index in the attributes that
                // remain stays valid.
                keptOut.writeShort(attrName);
                keptOut.writeInt(length);
                keptOut.write(body);
                keptCount++;
            }
            out.writeShort(access);
            out.writeShort(name);
            out.writeShort(descriptor);
            out.writeShort(keptCount);
            kept.writeTo(out);
        }
    }

    private static void copy(DataInputStream in, DataOutputStream out, int length) throws IOException {
        out.write(in.readNBytes(length));
    }
}
