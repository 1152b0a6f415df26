/*
 * Gson type token that keeps the element type ArrayList<RewardHistoryModel> for deserialization.
 */
package unnamed

import com.welveno.startover_lib.repository.bean.RewardHistoryModel
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class RewardHistoryTypeToken : TypeToken<ArrayList<RewardHistoryModel>>()
