/*
 * Declares the Retrofit calls for obtaining a token from credentials and for requesting password
 * reset instructions by email.
 */
package api

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

import nl.selsaren.pubble.data.api.model.AuthenticationResultDto
import nl.selsaren.pubble.data.api.model.CredentialsDto
import nl.selsaren.pubble.data.api.model.RequestResultDto

interface AuthService {
    @POST("Oauth/Token")
    suspend fun requestToken(
        @Body credentials: CredentialsDto,
    ): AuthenticationResultDto

    /**
     * The bearer value is sent verbatim as the Authorization header, so it must already include
     * any scheme prefix.
     */
    @POST("api/v2/oauth/SendResetPasswordInstructions")
    suspend fun sendResetPasswordInstructions(
        @Header("Authorization") bearer:      String,
        @Query("email")             email:       String,
    ): RequestResultDto
}
