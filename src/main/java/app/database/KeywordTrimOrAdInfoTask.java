package app.database;

import com.google.android.gms.internal.ads.XH;
import com.google.android.gms.internal.ads.YH;
import com.google.android.gms.internal.ads.ek;
import com.google.android.gms.internal.ads.vb_2;

import java.util.concurrent.Callable;

public final class KeywordTrimOrAdInfoTask implements Callable {
	public final Object holder;
	public final int kind;

	public KeywordTrimOrAdInfoTask(int _kind, Object _holder) {
		this.kind = _kind;
		this.holder = _holder;
	}

	@Override
	public final Object call() {
		switch (kind) {
			case 0:
				var __self = (SearchKeywordDao) holder;
				// The trim statement is released in the outer finally even when the delete or o()
				// throws.
				final Z0.f_2 statement = __self.trimAdapter.a();
				final S0.n_2 database = __self.database;
				try {
					database.c();
					try {
						statement.q();
						database.o();
						return c7.r_2.a;
					} finally {
						database.j();
					}
				} finally {
					__self.trimAdapter.c(statement);
				}
			default:
				var __adInfo = (XH) holder;
				ek adTool = __adInfo.a;

				YH adInfo;
				// When e() is false, all five fields are null. Otherwise null strings become
				// empty, and timeout is set only for the "TIME_OUT" provider.
				if (!adTool.e(__adInfo.c)) {
					adInfo = new YH(null, null, null, null, null);
				} else {
					String adId = adTool.c(__adInfo.c);
					if (adId == null) {
						adId = "";
					}

					String adProvider = adTool.b(__adInfo.c);
					if (adProvider == null) {
						adProvider = "";
					}

					String advertisingIdTransform = adTool.a(__adInfo.c);
					if (advertisingIdTransform == null) {
						advertisingIdTransform = "";
					}

					String optInTransform = null;
					// e() is checked again here, so optInTransform ends as "fa" or empty, never
					// null.
					if (adTool.e(__adInfo.c)) {
						optInTransform = "fa";
					}

					Long timeout = null;
					if ("TIME_OUT".equals(adProvider)) {
						timeout = (Long) k3.r_2.d.c.a(vb_2.Z);
					}

					if (optInTransform == null) {
						optInTransform = "";
					}
					adInfo = new YH(adId, adProvider, advertisingIdTransform, optInTransform, timeout);
				}
				return adInfo;
		}
	}
}
