package vision.text.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbue;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

/** Shared builder; the constructor overload selects the message default instance. />*/
public final class ResultWrapper extends zbue
    implements zbvy {

  public ResultWrapper() {
    super(TimingRecord.getDefaultInstance());
  }

  public ResultWrapper(int unused) {
    super(SummaryMessage.getDefaultInstance());
  }

  public ResultWrapper(RecordTag tag) {
    super(RecordMessage.getDefaultInstance());
  }

  /** Up-cast reference to supply default instance of PairMessage as argument. />*/
  public ResultWrapper(PairBuilder builder) {
    super(PairMessage.getDefaultInstance());
  }

  public ResultWrapper(Object tag) {
    super(DetailMessage.getDefaultInstance());
  }
}
