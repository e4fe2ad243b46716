// Stand-in for OneSignal's restore job service: the concrete RestoreJobService.
package com.onesignal;

import app.promo.RestoreJobService;

public class RestoreKickoffJobService extends RestoreJobService {
}
