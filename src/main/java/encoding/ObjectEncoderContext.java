package encoding;

import java.io.IOException;

/**
 * Lets an encoder write named fields of several types; each add returns a context, so calls can be
 * chained one field after another.
 */
public interface ObjectEncoderContext {
  ObjectEncoderContext add(FieldDescriptor fieldDescriptor, Object obj) throws IOException;

  ObjectEncoderContext add(FieldDescriptor fieldDescriptor, int i) throws IOException;

  ObjectEncoderContext add(FieldDescriptor fieldDescriptor, long j) throws IOException;

  ObjectEncoderContext add(FieldDescriptor fieldDescriptor, boolean z2) throws IOException;
}
