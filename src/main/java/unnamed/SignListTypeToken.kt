/*
 * Gson type token that keeps the element type ArrayList<SignBean> for deserialization.
 */
package unnamed

import com.welveno.startover_lib.repository.bean.SignBean
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class SignListTypeToken : TypeToken<ArrayList<SignBean>>()
