package review;

import android.content.Context;
import android.content.pm.PackageManager;

import logging.PlayLogger;
import service.ServiceConnector;

/** Stand-in for Play Core's review service client: connects only when the Play Store is installed. */
public final class ReviewService {
    public static final PlayLogger logger = new PlayLogger("ReviewService");
    public final Context context;
    public final String packageName;
    public final ServiceConnector connection;

    public ReviewService(Context context) {
        this.context = context;
        packageName = context.getPackageName();
        ServiceConnector found;
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            found = new ServiceConnector(logger);
        } catch (PackageManager.NameNotFoundException e) {
            found = null;
        }
        connection = found;
    }
}
