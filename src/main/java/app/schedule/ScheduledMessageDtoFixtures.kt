package app.schedule

import com.selderia.mobile.utils.gsonParser

/**
 * Parsed when MessageDtoExample is first accessed. Parsing throws unless the Gson instance
 * accepts these date strings and numeric ids for String fields.
 */
object MessageDtoExample {
    val scheduledMessageDtoExample = """{
  "celery_task_id": "a600aa7c-20d8-4139-a2bc-a93cbde56194",
  "channel_type": "phone",
  "channel_value": "+15550100001",
  "created_dt": "Thu, 18 Aug 2022 09:44:35 GMT",
  "id": 123,
  "msg_data": "[{\"content_type\": \"text\", \"content\": \"tesst\"}]",
  "send_at": "Fri, 19 Aug 2022 08:00:00 GMT",
  "send_to": "+15550100002",
  "tenant_id": 229,
  "updated_dt": "Thu, 18 Aug 2022 09:44:35 GMT",
  "user_data": {
    "avatar": "",
    "family_name": "Sample",
    "given_name": "Alex",
    "user_id": 704
  },
  "user_id": 704,
  "user_timezone": "Africa/Algiers"
}""".let { gsonParser.fromJson(it, ScheduledMessageDto::class.java) }
}
